package cgcm.chestsearchbar.search;

import cgcm.chestsearchbar.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ContainerSearcher {
    /**
     * The container slots, below menuSize, whose item name contains the query, ignoring case; with
     * searchInTooltips every tooltip line counts. Slot order is kept.
     */
    public static List<Slot> search(String query, AbstractContainerMenu menu, int menuSize) {
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        List<Slot> result = new ArrayList<>();
        for (int i = 0; i < menuSize; i++) {
            Slot slot = menu.getSlot(i);
            ItemStack stack = slot.getItem();
            if (stack.isEmpty())
                continue;
            List<Component> lines = Config.searchInTooltips ? stack.getTooltipLines() : List.of(stack.getHoverName());
            if (lines.stream().anyMatch(line -> line.getString().toLowerCase(Locale.ROOT).contains(lowerQuery)))
                result.add(slot);
        }
        return result;
    }
}

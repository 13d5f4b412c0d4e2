/*
 * Finds the slots among the first menuSize of a menu whose item name, or whole tooltip when
 * Config.searchInTooltips is on, contains the query, ignoring case, in menu order.
 */
package cgcm.chestsearchbar.search;

import cgcm.chestsearchbar.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class ContainerSearcher {
    public static List<Slot> search(String query, AbstractContainerMenu menu, int menuSize) {
        List<Slot> result = new ArrayList<>();
        for (Slot slot : menu.slots.subList(0, menuSize)) {
            List<Component> lines = Config.searchInTooltips ? slot.getItem().getTooltipLines() : List.of(slot.getItem().getHoverName());
            // Empty slots never match, while an empty query matches every filled slot, as
            // contains("") is true.
            if (slot.hasItem() && lines.stream().anyMatch(line -> line.getString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))))
                result.add(slot);
        }
        return result;
    }
}

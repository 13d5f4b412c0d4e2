package cgcm.chestsearchbar.util;

public class ContainerUtil {
    // Without the player's 36 slots at the end
    public static int getMenuSize(int slotCount) {
        return slotCount - 36;
    }
}

package cgcm.chestsearchbar.util;

public class ContainerUtil {
    // A container menu ends with the player's 36 inventory and hotbar slots
    public static int getMenuSize(int slotCount) {
        return slotCount - 36;
    }
}

package cgcm.chestsearchbar.util;

public class ContainerUtil {
    /**
     * Every container menu ends with the player's 27 inventory and 9 hotbar slots; the container's
     * own slots are the ones before them.
     */
    public static int getMenuSize(int slotCount) {
        return slotCount - 36;
    }
}

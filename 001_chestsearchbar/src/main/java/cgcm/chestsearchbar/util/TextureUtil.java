package cgcm.chestsearchbar.util;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class TextureUtil {
    // The ends, each half the height wide, as they are and the middle stretched over the rest
    public static void draw3SliceTexture(GuiGraphicsExtractor graphics, Identifier texture, int x, int y, int width, int u, int v, int textureWidth, int height) {
        int end = height / 2;
        graphics.blit(texture, x, y, u, v, end, height, end, height, textureWidth, height);
        graphics.blit(texture, x + end, y, u + end, v, width - 2 * end, height, textureWidth - 2 * end, height, textureWidth, height);
        graphics.blit(texture, x + width - end, y, u + textureWidth - end, v, end, height, end, height, textureWidth, height);
    }
}

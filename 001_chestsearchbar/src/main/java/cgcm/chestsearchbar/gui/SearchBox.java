/*
 * A text field used as the search bar. In bordered mode it keeps EditBox's own frame. Otherwise it
 * draws a three-slice texture behind the text and widens the text area to fill it. The mixin
 * passes the detach setting as bordered, so only a detached bar gets the frame.
 */
package cgcm.chestsearchbar.gui;

import cgcm.chestsearchbar.ChestSearchBar;
import cgcm.chestsearchbar.util.TextureUtil;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class SearchBox extends EditBox {

    private final boolean useTexture;

    public SearchBox(Font font, int x, int y, int width, int height, boolean bordered) {
        super(font, x, y, width, height, Component.translatable("itemGroup.search"));
        this.useTexture = !bordered;
        this.setBordered(bordered);
        // -1 equals 0xFFFFFFFF, the colour refreshResults uses for normal text, so the bar starts
        // in its matching state.
        this.setTextColor(-1);
    }

    @Override
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
        // The texture is drawn 2 px up and left of the widget and one pixel wider, before super
        // draws the text on top.
        if (this.isVisible() && useTexture)
            TextureUtil.draw3SliceTexture(graphics, ChestSearchBar.BAR_LOCATION, this.getX() - 2, this.getY() - 2, this.getWidth()+1, 0, 0, 90, 12);
        super.extractWidgetRenderState(graphics, mouseX, mouseY, a);
    }

    @Override
    public int getInnerWidth() {
        // The textured look has no frame to leave room for, so the text may use all but 2 px of
        // the width.
        if (useTexture) return this.width - 2;
        else return super.getInnerWidth();
    }
}

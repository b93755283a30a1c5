/*
 * Shows a fixed credits page: eight text lines, built once on first use, are drawn centred in
 * white on black with a label at the bottom right. Key code -7 returns to the previous screen;
 * update and releaseImages do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends Screen {
    private String[] infoLines;
    private byte padding;
    private byte startY;

    public AboutScreen(final GameCanvas canvas) {
        super(canvas);
        this.padding = 2;
        // Centres the text block vertically. With a height of 320, lineHeight 18 and padding 2,
        // eight lines take 160 pixels, so startY is (320 - 160) >> 1 = 80. The byte field can only
        // hold results from -128 to 127.
        this.startY = (byte)(Config.height - this.getInfoLines().length * (Config.lineHeight + this.padding) >> 1);
    }

    private String[] getInfoLines() {
        if (this.infoLines == null) {
            this.infoLines = new String[]{
                "农场也疯狂", "版本1.0", "示例工作室", "演示团队",
                "客服电话", "000-12345678", "客服邮箱", "support@studio.example"
            };
        }
        return this.infoLines;
    }

    @Override
    public final void update() {
    }

    @Override
    public final void handleKey(final int keyCode) {
        if (keyCode == -7) {
            this.releaseImages();
            this.previous.show();
        }
    }

    public final void render(final Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, Config.width, Config.height);
        graphics.setColor(16777215);
        for (int i = 0; i < this.getInfoLines().length; ++i) {
            graphics.drawString(this.getInfoLines()[i], Config.width >> 1, this.startY + i * (Config.lineHeight + this.padding), Graphics.BOTTOM | Graphics.HCENTER);
        }
        graphics.drawString("\u8fd4\u56de", Config.width - 4, Config.height - 4, Graphics.RIGHT | Graphics.BOTTOM);
    }

    @Override
    public final void releaseImages() {
    }
}

/*
 * Checks the About screen's lines, and that its back key returns to home.
 */
package unnamed;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public final class AboutScreenTest extends Phone {
    @Test
    public void showsItsLinesAndBackReturnsToTheScreenThatOpenedIt() throws Exception {
        this.home(-7);
        // The first -5 only shows the menu; two downs select 关于 at index 2, which opens screen 4.
        this.press(-5, -2, -2, -5);
        Assert.assertEquals(Arrays.asList("农场也疯狂", "版本1.0", "示例工作室", "演示团队", "客服电话", "000-12345678", "客服邮箱", "support@studio.example", "返回"), strings(this.canvas.current));
        this.press(-7);
        Assert.assertTrue(this.canvas.current instanceof HudScreen);
    }
}

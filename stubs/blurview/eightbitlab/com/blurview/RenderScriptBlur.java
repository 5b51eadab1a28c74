// Stand-in for BlurView's RenderScriptBlur (not served by any registry): the stand-in BlurView draws a
// translucent veil instead of blurring, so this algorithm only marks the choice.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}

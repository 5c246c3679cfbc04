/*
 * Measures 0 by 0 until setAdSize, then dp times density; ad unit and loads are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad service's banner: an empty view of the banner's size, which loads nothing. */
public class BannerView extends View {
    private BannerSize size;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize size) {
        this.size = size;
        requestLayout();
    }

    public void loadAd(AdLoadRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.widthDp * density), (int) (BannerSize.HEIGHT_DP * density));
    }
}

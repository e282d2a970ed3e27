/*
 * Supplies a ViewPager with one page per slider entry: each page inflates autoscroll_home, loads
 * the entry's image into autoImage and, when tapped, opens WebViewActivity with the entry's link
 * under the "loadUrl" extra. The banners list is the only source for the page count and for lookup
 * by position. setBanners swaps the list and calls notifyDataSetChanged so the pager queries it
 * again. Each page's key is the inflated view itself, which is why isViewFromObject compares the
 * two directly and destroyItem casts the key back to a View.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.vianet.R;
import com.app.vianet.data.response.BannerResponse;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.ui.WebViewActivity;

import images.ImageLoader;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends PagerAdapter {

  public List<DashboardResponse.Response.Slider> banners;

  public Function1<? super BannerResponse, Unit> onBannerClick;

  public final Context context;

  public BannerAdapter(Context context, List<DashboardResponse.Response.Slider> bannerData) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bannerData, "bannerData");
    this.context = context;
    this.banners = bannerData;

    this.onBannerClick = BannerClickHandler.instance;
  }

  @Override
  public int getCount() {
    return this.banners.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object anyObject) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(anyObject, "anyObject");
    // The key returned by instantiateItem is the page view itself, so a view matches its key only
    // when the two are equal.
    return Intrinsics.areEqual(view, anyObject);
  }

  public final void setBanners(List<DashboardResponse.Response.Slider> list) {
    Intrinsics.checkNotNullParameter(list, "listData");
    this.banners = list;
    notifyDataSetChanged();
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {
    Intrinsics.checkNotNullParameter(container, "container");
    DashboardResponse.Response.Slider bannerItem = this.banners.get(position);

    // attachToRoot is false because the view is added to the container by hand on the next line,
    // at index 0.
    View view = LayoutInflater.from(this.context).inflate(R.layout.autoscroll_home, container, false);
    container.addView(view, 0);
    View findViewById = view.findViewById(R.id.autoImage);
    ImageView autoImage = (ImageView) findViewById;
    Intrinsics.checkNotNullExpressionValue(autoImage, "view.findViewById(R.id.autoImage)");
    ImageLoader.loadImage(autoImage, bannerItem.getImage(), 0, 0, 6, null);

    ((ImageView) findViewById).setOnClickListener(v -> BannerAdapter.openBannerLink(BannerAdapter.this, bannerItem, v));

    Intrinsics.checkNotNullExpressionValue(view, "view");
    return view;
  }

  /**
   * Click handler for a page: builds an explicit intent for WebViewActivity carrying the slider's
   * link as "loadUrl" and starts it from the adapter's context. The link is not checked here
   * before it is sent.
   */
  public static final void openBannerLink(BannerAdapter adapter, DashboardResponse.Response.Slider $bannerResponseItem, View v) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter($bannerResponseItem, "$bannerResponseItem");

    Intent i = new Intent(adapter.context, WebViewActivity.class);
    i.putExtra("loadUrl", $bannerResponseItem.getLink());
    adapter.context.startActivity(i);
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object anyObject) {
    Intrinsics.checkNotNullParameter(container, "container");
    Intrinsics.checkNotNullParameter(anyObject, "anyObject");
    // Removing by the view object rather than by position works because instantiateItem returned
    // that view as the page key.
    container.removeView((View) anyObject);
  }
}

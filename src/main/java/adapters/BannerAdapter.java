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

import jd.Unit;

import pager.BasePagerAdapter;

import ud.l_2;

import vd.Intrinsics;

public final class BannerAdapter extends BasePagerAdapter {

  /**
   * setBanners replaces the list as a whole, and getCount reads the size of the current list.
   */
  public List<DashboardResponse.Response.Slider> banners;

  public l_2<? super BannerResponse, Unit> onBannerClick;

  public final Context context;

  public BannerAdapter(Context context, List<DashboardResponse.Response.Slider> bannerData) {
    Intrinsics.e(context, "context");
    Intrinsics.e(bannerData, "bannerData");
    this.context = context;
    this.banners = bannerData;

    // Default handler: BannerClickHandler takes the banner and returns Unit with no other action.
    this.onBannerClick = BannerClickHandler.instance;
  }

  @Override
  public int getCount() {
    return this.banners.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object anyObject) {
    Intrinsics.e(view, "view");
    Intrinsics.e(anyObject, "anyObject");
    // Each page's key is its inflated view itself, so the object from instantiateItem is compared
    // to the view directly.
    return Intrinsics.a(view, anyObject);
  }

  public final void setBanners(List<DashboardResponse.Response.Slider> list) {
    Intrinsics.e(list, "listData");
    this.banners = list;
    notifyDataSetChanged();
  }

  @Override
  public View instantiateItem(ViewGroup container, int position) {
    Intrinsics.e(container, "container");
    DashboardResponse.Response.Slider bannerItem = this.banners.get(position);

    // The view is inflated with attachToRoot false and then added explicitly, so it is added only
    // once.
    View view = LayoutInflater.from(this.context).inflate(R.layout.autoscroll_home, container, false);
    // The view is added at index 0; destroyItem removes it by reference, so the index plays no
    // part in removal.
    container.addView(view, 0);
    View findViewById = view.findViewById(R.id.autoImage);
    ImageView autoImage = (ImageView) findViewById;
    Intrinsics.d(autoImage, "view.findViewById(R.id.autoImage)");
    ImageLoader.loadImage(autoImage, bannerItem.getImage(), 0, 0, 6, null);

    ((ImageView) findViewById).setOnClickListener(v -> BannerAdapter.openBannerLink(BannerAdapter.this, bannerItem, v));

    Intrinsics.d(view, "view");
    return view;
  }

  /**
   * The adapter's context opens WebViewActivity with the banner link under the "loadUrl" extra.
   */
  public static final void openBannerLink(BannerAdapter this$0, DashboardResponse.Response.Slider $bannerResponseItem, View v) {
    Intrinsics.e(this$0, "this$0");
    Intrinsics.e($bannerResponseItem, "$bannerResponseItem");

    Intent i = new Intent(this$0.context, WebViewActivity.class);
    i.putExtra("loadUrl", $bannerResponseItem.getLink());
    this$0.context.startActivity(i);
  }

  /**
   * anyObject is the View returned by instantiateItem; removing it from the container is the only
   * cleanup.
   */
  @Override
  public final void destroyItem(ViewGroup container, int position, Object anyObject) {
    Intrinsics.e(container, "container");
    Intrinsics.e(anyObject, "anyObject");
    container.removeView((View) anyObject);
  }
}

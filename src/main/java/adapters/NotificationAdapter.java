/*
 * Binds notification entries into RecyclerView rows built from the notificatin_item layout. The
 * items list lives in an observable delegate: setItems stores the new list, and
 * NotificationItemsObserver then passes the old and new lists with NotificationEqualityCheck to
 * updateWithDiff, so rows change by diff rather than by a full refresh. onBindViewHolder shows the
 * image and link views only when those fields are non-empty. A link tap opens WebViewActivity
 * through openLink.
 */
package adapters;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import kotlin.reflect.KProperty;

import com.app.vianet.R;
import com.app.vianet.data.response.NotificationResponse;
import com.app.vianet.ui.WebViewActivity;

import images.ImageLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

public final class NotificationAdapter extends BaseListAdapter {

  /**
   * Reflective handle for the items property; its single entry is passed to the delegate's
   * getValue and setValue as the property argument.
   */
  public static final KProperty<Object>[] itemsProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(NotificationAdapter.class, "items", "getItems()Ljava/util/List;", 0))};

  public final ReadWriteProperty itemsDelegate;

  public int layoutResId;

  public NotificationAdapter() {
    layoutResId = R.layout.notificatin_item;
    Delegates aDelegates = Delegates.INSTANCE;
    List list = CollectionsKt.emptyList();
    // Items start as an empty list. Later assignments go through
    // NotificationItemsObserver, which hands the old and new lists to updateWithDiff.
    this.itemsDelegate = new NotificationItemsObserver(list, this);
  }

  @Override
  public int getItemLayoutId() {
    return layoutResId;
  }

  @Override
  public List<NotificationResponse.Earlier> getItems() {
    // Reads the current list from the delegate; before any setItems call this is the empty list
    // set in the constructor.
    return (List) itemsDelegate.getValue(this, itemsProperties[0]);
  }

  @Override
  public void setItems(List list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    itemsDelegate.setValue(this, itemsProperties[0], list);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    NotificationResponse.Earlier dataResponse = getItems().get(position);
    View view = holder.itemView;
    // Only an exact empty string hides the image with GONE so it takes no space; any other value,
    // null included, goes to the loading branch.
    if (!Intrinsics.areEqual(dataResponse.getImage(), "")) {
      ((ImageView) view.findViewById(ResourceIds.imgNotification)).setVisibility(View.VISIBLE);

      ImageView img_notification = (ImageView) view.findViewById(ResourceIds.imgNotification);
      Intrinsics.checkNotNullExpressionValue(img_notification, "img_notification");
      ImageLoader.loadImage(img_notification, dataResponse.getImage(), 0, 0, 6, null);
    } else {
      ((ImageView) view.findViewById(ResourceIds.imgNotification)).setVisibility(View.GONE);
    }


    ((TextView) view.findViewById(ResourceIds.notificationTitle)).setText(dataResponse.getTitle());
    ((TextView) view.findViewById(ResourceIds.notificationDescription)).setText(dataResponse.getDescription());
    ((TextView) view.findViewById(ResourceIds.notificationDate)).setText("Date: " + dataResponse.getCreated_at());

    // Same rule for the link: only a non-empty link shows the underlined "Click here for more
    // details" text and attaches the tap handler. Rows are reused, so the else branch must hide
    // the view again or an old row's link would stay visible.
    if (!Intrinsics.areEqual(dataResponse.getLink(), "")) {
      ((TextView) view.findViewById(ResourceIds.notificationLink)).setText("Click here for more details");
      ((TextView) view.findViewById(ResourceIds.notificationLink)).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
      ((TextView) view.findViewById(ResourceIds.notificationLink)).setVisibility(View.VISIBLE);
      ((TextView) view.findViewById(ResourceIds.notificationLink)).setOnClickListener(v -> NotificationAdapter.openLink(view, dataResponse, v));
    } else {
      ((TextView) view.findViewById(ResourceIds.notificationLink)).setVisibility(View.GONE);
    }
  }

  /**
   * Uses the row view's own context to start WebViewActivity with the notification's link under
   * "loadUrl", the same extra key BannerAdapter uses.
   */
  public static final void openLink(View this_apply, NotificationResponse.Earlier $dataResponse, View view) {
    Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
    Intrinsics.checkNotNullParameter($dataResponse, "$dataResponse");
    Intent i = new Intent(this_apply.getContext(), WebViewActivity.class);
    i.putExtra("loadUrl", $dataResponse.getLink());
    this_apply.getContext().startActivity(i);
  }
}

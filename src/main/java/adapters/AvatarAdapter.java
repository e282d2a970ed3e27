/*
 * Binds a list of avatar responses to item views, loading each image and drawing a red circle
 * behind the chosen avatar and a transparent background behind the rest. The list sits in an
 * observable delegate, so each setItems call passes the old and new lists to updateWithDiff along
 * with a null-safe equality comparator. Selection works in two phases. Before any tap, the
 * highlighted row is the one whose image equals the image given to the constructor. After the
 * first tap, selectionMade stays true and the highlight follows selectedPosition. Each tap reports
 * the item's image and id to the listener and redraws the rows.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import images.ImageLoader;
import app.resources3.ResourceIds;
import app.ui2.BaseListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.response.GetAvatarResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AvatarAdapter extends BaseListAdapter {
    public int layoutRes = R.layout.single_item_avatar;
    public final AvatarSelectionListener listener;
    /**
     * Starts false and is only ever set to true, by the click handler. Once it is true,
     * selectedImage is no longer consulted.
     */
    public boolean selectionMade;
    public final String selectedImage;
    /**
     * Read only when selectionMade is true, and every tap assigns it first, so the starting value
     * never decides a highlight.
     */
    public int selectedPosition = 200;

    public interface AvatarSelectionListener { void onAvatarSelected(String imageUrl, int avatarId); }

    // Runs a diff update on the list whenever the items change.
    public final ReadWriteProperty<Object, List<GetAvatarResponse.Response>> itemsDelegate =
            new ObservableProperty<List<GetAvatarResponse.Response>>(CollectionsKt.emptyList()) {
                @Override
                public void afterChange(KProperty<?> property, List<GetAvatarResponse.Response> oldValue,
                        List<GetAvatarResponse.Response> newValue) {
                    updateWithDiff(AvatarAdapter.this, oldValue, newValue, AvatarItemComparator.INSTANCE);
                }
            };

    public AvatarAdapter(AvatarSelectionListener onItemClick, String selectedImage) {
        listener = onItemClick;
        this.selectedImage = selectedImage;
    }

    @Override
    public int getItemLayoutId() {
        return layoutRes;
    }

    @Override
    public List<GetAvatarResponse.Response> getItems() {
        // properties[0] is the handle for the "items" property, and the delegate reads its stored
        // list through it. Until setItems runs, the list is empty.
        return itemsDelegate.getValue(this, properties[0]);
    }

    @Override
    public void setItems(List list) {
        itemsDelegate.setValue(this, properties[0], list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetAvatarResponse.Response dataResponse = getItems().get(position);
        View itemView = holder.itemView;

        ImageView imgAvatar = itemView.findViewById(ResourceIds.img_avatar);
        // Mask 6: both int arguments take their defaults.
        ImageLoader.load(imgAvatar, dataResponse.getImage(), 0, 0, 6, null);

        // The lambda captures this bind's position and item, so a recycled view gets a fresh
        // listener with its new row on the next bind.
        itemView.<ImageView>findViewById(ResourceIds.img_avatar).setOnClickListener(view -> {
            // Both fields read by the highlight code are set before notifyDataSetChanged, so the
            // rebinds it schedules see the new choice.
            selectedPosition = position;
            listener.onAvatarSelected(dataResponse.getImage(), dataResponse.getId());
            notifyItemChanged(position);
            selectionMade = true;
            notifyDataSetChanged();
        });

        // Until the user taps an avatar, the preselected image is highlighted.
        ImageView img1 = itemView.findViewById(ResourceIds.img_avatar);
        Drawable selDraw;
        // For example, after row 3 is tapped only row 3 gets the red circle, even if another row
        // holds the preselected image. Both branches always set a background because recycled
        // views keep their previous one.
        if (selectionMade) {
            if (selectedPosition == position) {
                selDraw = ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_red_circle);
            } else {
                selDraw = ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_transparent);
            }
            img1.setBackground(selDraw);
        } else {
            // Intrinsics.areEqual is null-safe, so this compares the strings' contents without
            // throwing on a null image.
            if (Intrinsics.areEqual(selectedImage, dataResponse.getImage())) {
                selDraw = ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_red_circle);
            } else {
                selDraw = ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_transparent);
            }
            img1.setBackground(selDraw);
        }
    }

    /**
     * Treats two items as the same when they are equal by equals(). This is the check handed to
     * updateWithDiff.
     */
    public static final class AvatarItemComparator extends Lambda<Boolean> implements Function2<GetAvatarResponse.Response, GetAvatarResponse.Response, Boolean> {
        public static final AvatarItemComparator INSTANCE = new AvatarItemComparator();
        public AvatarItemComparator() { super(2); }
        @Override
        public final Boolean invoke(GetAvatarResponse.Response o, GetAvatarResponse.Response n) {
            return Intrinsics.areEqual(o, n);
        }
    }

    /**
     * Reflection handle for the "items" property, at index 0, used by getItems and setItems. Being
     * static, it is set up when the class loads, before any instance touches the delegate.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AvatarAdapter.class, "items", "getItems()Ljava/util/List;", 0))};
}

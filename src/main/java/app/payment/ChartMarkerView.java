/*
 * Shows the y value of a highlighted chart entry as a text label drawn centred above the touched
 * point. refreshContent formats the label and writes it into a child text view, which getViewById
 * finds once and then keeps in viewCache.
 */
package app.payment;

import com.github.mikephil.charting.highlight.Highlight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources3.ResourceIds;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.LinkedHashMap;
import java.util.Map;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.data.Entry;

public final class ChartMarkerView extends MarkerView {
    public Map<Integer, View> viewCache;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A null entry shows as 0.0. For example, 1234.5678 prints as "1234.5678", which has 9
        // characters (more than 8), so the label becomes "Val: 1234.56".
        double value = e != null ? e.getY() : 0.0D;
        // Long values are cut to their first seven characters.
        String text = String.valueOf(value).length() > 8 ? new StringBuilder()
                .append("Val: ").append(String.valueOf(value).substring(0, 7)).toString() : (new StringBuilder())
                .append("Val: ").append(value).toString();

        ((TextView) this.getViewById(ResourceIds.markerValueText)).setText((CharSequence) text);
        // The base class runs after the new text is set, so it measures and lays out the marker
        // with the current label.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float x, float y) {
        // The x shift of half the width centres the marker on the point, and the y shift lifts it
        // 10 pixels above. For example, a 120×40 marker gets the offset (-60, -50).
        return new MPPointF(-((float) this.getWidth()) / 2.0F, (float) -this.getHeight() - 10.0F);
    }

    // Looks up a child view by id and caches it.
    public View getViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View cachedView;
        // Only views that are found get cached, so an id with no view is searched again on every
        // call.
        if ((cachedView = cache.get(id)) == null) {
            cachedView = this.findViewById(id);
            if (cachedView == null) {
                return null;
            }

            cache.put(id, cachedView);
        }

        return cachedView;
    }
}

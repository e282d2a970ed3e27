/*
 * Abstract pager adapter: subclasses supply the count, page creation, page removal and the
 * page-to-key check, and every other method has a default. Change notices go to two audiences: one
 * private observer set through setObserver, and any observers registered on the DataSetObservable.
 * notifyDataSetChanged informs the single observer first, under the adapter's lock, and then the
 * registered ones.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerAdapter {
    public final DataSetObservable observable;
    public DataSetObserver observer;

    public BasePagerAdapter() {
        observable = new DataSetObservable();
    }

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View container, Object object);

    /**
     * The ViewGroup entry points forward to the deprecated View variants, which are empty, so a
     * subclass may override either form.
     */
    public void startUpdate(ViewGroup container) {
        startUpdateView(container);
    }

    @Deprecated
    public void startUpdateView(View container) {
        // no op
    }

    public void destroyPage(ViewGroup view, int position, Object object) {
        destroyPageView(view, position, object);
    }

    @Deprecated
    public void destroyPageView(View view, int position, Object object) {
        // no op
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public float getPageWidth(int position) {
        return 1F;
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdateView(container);
    }

    @Deprecated
    public void finishUpdateView(View container) {
        //no op
    }

    public void notifyDataSetChanged() {
        // The lock pairs with setObserver so the observer cannot be swapped in the middle of the
        // call; registered observers are notified outside the lock.
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }

    public void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        //no op
    }

    public int getItemPosition(Object any) {
        return -1;
    }

}

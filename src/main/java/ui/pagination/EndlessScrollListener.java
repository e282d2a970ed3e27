/*
 * Scroll listener that asks a subclass to load more once the end of a linear list comes into view.
 * On every scroll it reads the visible child count, the item count and the first visible position,
 * and it calls loadMoreItems only while the subclass reports neither loading nor the last page.
 */
package ui.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  public final LinearLayoutManager layoutManager;

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int firstVisiblePosition;
    int shouldLoad;
    evaluate: {
      super.onScrolled(recyclerView, dx, dy);
      // dx is reused to hold the visible child count
      dx = this.layoutManager.getChildCount();
      int totalItemCount = this.layoutManager.getItemCount();
      firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
      if (this.isLoading() || this.isLastPage()) {
        shouldLoad = 0;
      } else {
        shouldLoad = 1;
      }

      if (shouldLoad != 0) {
        // With 10 children shown from position 40 of 50 items, 10 + 40 >= 50 loads more; a
        // negative first position never does.
        if (dx + firstVisiblePosition >= totalItemCount && firstVisiblePosition >= 0) {
          shouldLoad = 1;
        } else {
          shouldLoad = 0;
        }

        if (shouldLoad != 0) {
          shouldLoad = 1;
          break evaluate;
        }
      }

      shouldLoad = 0;
    }

    if (shouldLoad != 0) {
      this.loadMoreItems();
    }

  }

  public abstract boolean isLastPage();

  public abstract boolean isLoading();

  public abstract void loadMoreItems();
}

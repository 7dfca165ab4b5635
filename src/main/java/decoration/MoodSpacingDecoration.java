package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal photo strip: every item gets spacing on its right, and every item but
 * the first is shifted by offset on its left (a negative offset overlaps it with the one before).
 */
public final class MoodSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int offset;

    public MoodSpacingDecoration(int spacing, int offset) {
        this.spacing = spacing;
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.left = parent.getChildAdapterPosition(view) > 0 ? offset : 0;
    }
}

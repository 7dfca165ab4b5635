/*
 * Draws a timeline of moods recorded from notifications. Each row shows the capitalized mood name,
 * the time in upper case, an icon picked by the exact mood name, and lines above and below. The
 * first row hides its top line and the last row its bottom line, so lines only join consecutive
 * entries. updateMoods swaps the list and redraws every row, which also recomputes which rows are
 * first and last.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.ItemMoodDetailsBinding;

import app.dialog.DateUtils;

public final class NotificationMoodAdapter extends RecyclerView.Adapter<NotificationMoodAdapter.NotificationMoodViewHolder> {
    private final Context context;
    private ArrayList<MoodFromNotificationModel> notificationMoods;

    public final class NotificationMoodViewHolder extends RecyclerView.ViewHolder {
        private final ItemMoodDetailsBinding binding;

        public NotificationMoodViewHolder(ItemMoodDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemMoodDetailsBinding getBinding() {
            return this.binding;
        }
    }

    public NotificationMoodAdapter(Context context, ArrayList<MoodFromNotificationModel> lstNotificationMoodDetails) {
        this.context = context;
        this.notificationMoods = lstNotificationMoodDetails;
    }

    @Override
    public NotificationMoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMoodDetailsBinding binding = ItemMoodDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationMoodViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationMoodViewHolder holder, int position) {
        int moodIcon;
        MoodFromNotificationModel moodFromNotificationModel = this.notificationMoods.get(position);
        String moodName = moodFromNotificationModel.getMoodName();
        // Show the mood name capitalized, e.g. "HAPPY" as "Happy"
        // ROOT keeps case mapping independent of the device language; under a Turkish locale, "I"
        // would lower to a dotless i.
        Locale locale = Locale.ROOT;
        // Requires a non-empty name, because substring(0, 1) throws on an empty string.
        holder.getBinding().moodName.setText(moodName.substring(0, 1).toUpperCase(locale) + moodName.substring(1).toLowerCase(locale));
        // Whatever text formatTimeOfDay returns is upper-cased with the same root locale.
        holder.getBinding().moodTime.setText(DateUtils.formatTimeOfDay(moodFromNotificationModel.getDateAndTime()).toUpperCase(locale));
        // Matching is exact and case-sensitive. Any other name falls back to ic_happy.
        switch (moodName) {
            // For example, "Sad" or "sad" gets ic_happy, because only "SAD" maps to ic_sad.
            case "EXCELLENT":
                moodIcon = R.drawable.ic_excellent;
                break;
            case "SAD":
                moodIcon = R.drawable.ic_sad;
                break;
            case "GOOD":
                moodIcon = R.drawable.ic_good;
                break;
            case "ANGRY":
                moodIcon = R.drawable.ic_angry;
                break;
            case "UPSET":
                moodIcon = R.drawable.ic_upset;
                break;
            default:
                moodIcon = R.drawable.ic_happy;
                break;
        }
        holder.getBinding().moodIcon.setImageResource(moodIcon);
        // Hide the connecting line above the first item and below the last one
        View topDotLine = holder.getBinding().topDotLine;
        // Starts true and is cleared for every row that is not the last one.
        boolean isLastItem = true;
        if (position == 0) {
            // INVISIBLE, so the line keeps its space and the icons stay aligned.
            topDotLine.setVisibility(View.INVISIBLE);
        } else {
            topDotLine.setVisibility(View.VISIBLE);
        }
        // With one item, lastPosition is 0, so that single row hides both lines. An empty list
        // gives -1, but then no row is ever bound.
        int lastPosition = this.notificationMoods.size() - 1;
        View bottomDotLine = holder.getBinding().bottomDotLine;
        if (position != lastPosition) {
            isLastItem = false;
        }
        if (isLastItem) {
            // INVISIBLE rather than GONE, for the same alignment reason as the top line.
            bottomDotLine.setVisibility(View.INVISIBLE);
        } else {
            bottomDotLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.notificationMoods.size();
    }

    public final void updateMoods(ArrayList<MoodFromNotificationModel> lstMood) {
        this.notificationMoods = lstMood;
        // A full redraw is needed even when entries are only appended, because the row that used
        // to be last must show its bottom line again.
        notifyDataSetChanged();
    }
}

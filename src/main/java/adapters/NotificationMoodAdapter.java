package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.ItemMoodDetailsBinding;

import app.dialog.DateUtils;

/**
 * Timeline of moods logged from notifications. Each row shows a name, time and icon, with dotted
 * lines joining neighbouring rows.
 */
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

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NotificationMoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMoodDetailsBinding inflate = ItemMoodDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationMoodViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(NotificationMoodViewHolder holder, int position) {
        int moodIcon;
        MoodFromNotificationModel moodFromNotificationModel = this.notificationMoods.get(position);
        MoodFromNotificationModel moodFromNotificationModel2 = moodFromNotificationModel;
        String moodName = moodFromNotificationModel2.getMoodName();
        TextView textView = holder.getBinding().moodName;
        // Show the mood name capitalized, e.g. "HAPPY" as "Happy"
        String substring = moodName.substring(0, 1);
        // ROOT keeps case mapping independent of the device language; under a Turkish locale, "I"
        // would lower to a dotless i.
        Locale locale = Locale.ROOT;
        String upperCase = substring.toUpperCase(locale);
        String substring2 = moodName.substring(1);
        String lowerCase = substring2.toLowerCase(locale);
        textView.setText(upperCase + lowerCase);
        TextView textView2 = holder.getBinding().moodTime;
        String formatTimeOfDay = DateUtils.formatTimeOfDay(moodFromNotificationModel2.getDateAndTime());
        // Upper-cases the whole formatted time, so any letters in it appear in capitals.
        String upperCase2 = formatTimeOfDay.toUpperCase(locale);
        textView2.setText(upperCase2);
        // This is a string switch. Each case's constant pairs with the literal compared inside it,
        // and matching is exact and case-sensitive. Any other name, including a hash match that
        // fails equals, falls back to ic_happy.
        switch (moodFromNotificationModel2.getMoodName().hashCode()) {
            case -30683114:
                moodIcon = moodFromNotificationModel2.getMoodName().equals("EXCELLENT") ? R.drawable.ic_excellent : R.drawable.ic_happy;
                break;
            case 81846:
                moodIcon = moodFromNotificationModel2.getMoodName().equals("SAD") ? R.drawable.ic_sad : R.drawable.ic_happy;
                break;
            case 2193597:
                moodIcon = moodFromNotificationModel2.getMoodName().equals("GOOD") ? R.drawable.ic_good : R.drawable.ic_happy;
                break;
            case 62423425:
                moodIcon = moodFromNotificationModel2.getMoodName().equals("ANGRY") ? R.drawable.ic_angry : R.drawable.ic_happy;
                break;
            case 68509376:
                moodIcon = moodFromNotificationModel2.getMoodName().equals("HAPPY") ? R.drawable.ic_happy : R.drawable.ic_happy;
                break;
            case 80964551:
                moodIcon = moodFromNotificationModel2.getMoodName().equals("UPSET") ? R.drawable.ic_upset : R.drawable.ic_happy;
                break;
            default:
                moodIcon = R.drawable.ic_happy;
                break;
        }
        holder.getBinding().moodIcon.setImageResource(moodIcon);
        // Hide the connecting line above the first item and below the last one
        View view = holder.getBinding().topDotLine;
        // Starts as true and is cleared below for every row except the last.
        boolean isLastItem = true;
        if (position == 0) {
            // 4 is View.INVISIBLE, so the line keeps its space and the icons stay aligned; 0 is
            // View.VISIBLE.
            view.setVisibility(4);
        } else {
            view.setVisibility(0);
        }
        // Index of the last row: with 5 items, it is 4. With a single item, row 0 is both first
        // and last, so both lines are hidden.
        int size = this.notificationMoods.size() - 1;
        View view2 = holder.getBinding().bottomDotLine;
        if (position != size) {
            isLastItem = false;
        }
        if (isLastItem) {
            view2.setVisibility(4);
        } else {
            view2.setVisibility(0);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.notificationMoods.size();
    }

    /**
     * A full redraw is needed because line visibility depends on the list size. Adding an item
     * changes which row is last.
     */
    public final void updateMoods(ArrayList<MoodFromNotificationModel> lstMood) {
        this.notificationMoods = lstMood;
        notifyDataSetChanged();
    }
}

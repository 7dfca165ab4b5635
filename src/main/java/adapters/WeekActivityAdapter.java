/*
 * Lists one card per ActivityModel with its icon, a weekday background image, a read-only seek bar
 * and a progress score out of 100. The score is current over total progress, scaled to 100 and
 * truncated to int. The same integer picks a band of encouraging messages from AppConstants, and
 * one message from that band is chosen at random on each bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BestActivityItemBinding;
import app.dialog.AppConstants;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.datalayers.database.ActivityModel;

import java.util.ArrayList;
import java.util.Calendar;

public final class WeekActivityAdapter extends RecyclerView.Adapter<WeekActivityAdapter.ActivityViewHolder> {

    private final Context context;
    /**
     * Kept by reference and read again on every bind and item count.
     */
    private ArrayList<ActivityModel> lstActivity;

    public WeekActivityAdapter(@NonNull Context context, @NonNull ArrayList<ActivityModel> lstActivity) {
        this.context = context;
        this.lstActivity = lstActivity;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BestActivityItemBinding binding = BestActivityItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ActivityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        ActivityModel activityModel = lstActivity.get(position);

        holder.getBinding().todayActivityIcon.setImageResource(activityModel.getActivityImage());
        // The weekday value is an int matched against the Calendar.SUNDAY to Calendar.SATURDAY
        // constants.
        holder.getBinding().backgroundImage.setImageResource(getDayImageRes(activityModel.getActivityWeekDayName()));
        holder.getBinding().todayActivityNameText.setText(activityModel.getActivityName());

        // The seek bar uses raw counts (max is the total, progress is the current count), while
        // the text uses the scaled score. With a total of 4 and 3 done, the thumb sits at 3 of 4
        // and the text reads 75/100.
        holder.getBinding().activitySeekBar.setMax(activityModel.getTotalProgress());
        holder.getBinding().activitySeekBar.setProgress(activityModel.getCurrentProgress());


        double maxProgress = 100.0;
        double total = activityModel.getTotalProgress();
        double current = activityModel.getCurrentProgress();

        // Scales to 0–100, and the int cast truncates: 3 of 4 gives 75.0, shown as "75/100", and 1
        // of 3 gives 33.33, shown as 33. A zero total yields NaN (cast to 0, the first band) or
        // Infinity (cast to Integer.MAX_VALUE, the completion-message branch).
        double percentage = ((current / total) * maxProgress);
        holder.getBinding().progressCountText.setText(((int) percentage) + "/100");
        setBestActivityText(holder.getBinding().bestActivityText, (int) percentage);
        // Disabled after binding, so the bar only displays progress and cannot be dragged.
        holder.getBinding().activitySeekBar.setEnabled(false);
    }


    @Override
    public int getItemCount() {
        return lstActivity.size();
    }

    /**
     * Calendar day constants run from SUNDAY (1) to SATURDAY (7). Any other value, such as 0,
     * falls back to the Sunday image.
     */
    private int getDayImageRes(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return R.drawable.img_sunday;
            case Calendar.MONDAY:
                return R.drawable.img_monday;
            case Calendar.TUESDAY:
                return R.drawable.img_tuesday;
            case Calendar.WEDNESDAY:
                return R.drawable.img_wednesday;
            case Calendar.THURSDAY:
                return R.drawable.img_thursday;
            case Calendar.FRIDAY:
                return R.drawable.img_friday;
            case Calendar.SATURDAY:
                return R.drawable.img_saturday;
            default:
                return R.drawable.img_sunday;
        }
    }


    /**
     * Bands are 0–20, 21–30, 31–40 and so on up to 81–90, then 91–99, then exactly 100. Each band
     * picks its message from its own list.
     */
    private void setBestActivityText(AppCompatTextView tvActivityText, int progressPercentage) {
        // Each call draws a fresh random message, so a card bound again after scrolling can change
        // its text even when its score is unchanged. ArraysKt.random throws on an empty array, so
        // every message list must hold at least one entry.
        String message;
        // Band edges work on the truncated score: 20.99 percent becomes 20 and stays in the first
        // band, while exactly 21 moves to the second.
        if (progressPercentage >= 0 && progressPercentage < 21) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getStartMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 21 && progressPercentage < 31) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getProgressMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 31 && progressPercentage < 41) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getImpressiveMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 41 && progressPercentage < 51) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getHalfwayMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 51 && progressPercentage < 61) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getHalfwayDoneMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 61 && progressPercentage < 71) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getPastHalfwayMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 71 && progressPercentage < 81) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getAlmostThereMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 81 && progressPercentage < 91) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getAlmostFinishedMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage >= 91 && progressPercentage < 100) {
            message = kotlin.collections.ArraysKt.random(AppConstants.getVergeMessages(), kotlin.random.Random.Default);
        } else if (progressPercentage == 100) {
            // Only exactly 100 reaches here. Values above 100, such as when current exceeds total,
            // and negative values fall to the else branch, which draws from the same completion
            // list.
            message = kotlin.collections.ArraysKt.random(AppConstants.getCompletionMessages(), kotlin.random.Random.Default);
        } else {
            // out of range values also get a completion message
            message = kotlin.collections.ArraysKt.random(AppConstants.getCompletionMessages(), kotlin.random.Random.Default);
        }

        tvActivityText.setText(message);
    }


    /**
     * Static, so it holds no reference to the adapter and keeps only the inflated binding.
     */
    public static final class ActivityViewHolder extends RecyclerView.ViewHolder {

        private final BestActivityItemBinding binding;

        public ActivityViewHolder(BestActivityItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @NonNull
        public BestActivityItemBinding getBinding() {
            return this.binding;
        }
    }
}

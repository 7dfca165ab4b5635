/*
 * Shows mood entries grouped into rows, each with an optional date header and a nested list driven
 * by its own MoodDetailsAdapter. This adapter is the MoodDetailsCallback for every nested adapter
 * and forwards each onMoodDetails to the callback given at construction. The screen therefore gets
 * one callback, whichever row was tapped. Nested adapters are cached by position until updateMoods
 * clears the cache.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.moodcheck.activities.ShowMonthlyMoodDetailsActivity;
import com.privitra.moodcheck.datalayers.model.MonthlyMoodModel;
import com.privitra.moodcheck.datalayers.model.ShowMoodDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.binding.ItemShowMonthlyMoodBinding;

import app.callbacks.MoodDetailsCallback;

public final class MonthlyMoodAdapter extends RecyclerView.Adapter<MonthlyMoodAdapter.MonthlyMoodViewHolder> implements MoodDetailsCallback {
    private final ShowMonthlyMoodDetailsActivity activity;
    /**
     * Keyed by adapter position. updateMoods clears it, so new rows get new nested adapters.
     */
    private HashMap<Integer, MoodDetailsAdapter> adapterCache;
    /**
     * Receives every mood-detail tap that is forwarded up from the nested lists.
     */
    private MoodDetailsCallback clickListener;
    private ArrayList<MonthlyMoodModel> moodData;

    public final class MonthlyMoodViewHolder extends RecyclerView.ViewHolder {
        private final ItemShowMonthlyMoodBinding binding;

        public MonthlyMoodViewHolder(ItemShowMonthlyMoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemShowMonthlyMoodBinding getBinding() {
            return this.binding;
        }
    }

    public MonthlyMoodAdapter(ShowMonthlyMoodDetailsActivity context, ArrayList<MonthlyMoodModel> lstMoodData, MoodDetailsCallback previewMoodClickInterface) {
        this.activity = context;
        this.moodData = lstMoodData;
        this.clickListener = previewMoodClickInterface;
        this.adapterCache = new HashMap<>();
    }

    @Override
    public MonthlyMoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemShowMonthlyMoodBinding binding = ItemShowMonthlyMoodBinding.inflate(inflater, parent, false);
        return new MonthlyMoodViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MonthlyMoodViewHolder holder, int position) {
        MonthlyMoodModel monthlyMoodModel = this.moodData.get(position);
        // An empty header name collapses the date row and frees its space.
        holder.getBinding().showDate.setVisibility(monthlyMoodModel.getHeaderName().length() == 0 ? View.GONE : View.VISIBLE);
        holder.getBinding().showDate.setText(monthlyMoodModel.getHeaderName());
        // One nested adapter per position, created once and reused on rebind
        if (!this.adapterCache.containsKey(position)) {
            // Passing this as the callback routes the nested list's taps through onMoodDetails
            // below.
            MoodDetailsAdapter moodDetailsAdapter = new MoodDetailsAdapter(this.activity, monthlyMoodModel.getLstMoodDetails(), this);
            holder.getBinding().showMoodsList.setAdapter(moodDetailsAdapter);
            this.adapterCache.put(position, moodDetailsAdapter);
            // Returns early because the new adapter is already attached; the line below serves
            // positions already in the cache.
            return;
        }
        holder.getBinding().showMoodsList.setAdapter(this.adapterCache.get(position));
    }

    public final void updateMoods(ArrayList<MonthlyMoodModel> lstData) {
        this.moodData = lstData;
        // Clearing before the notify makes the rebind build fresh nested adapters from the new
        // list's detail entries.
        this.adapterCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.moodData.size();
    }

    @Override
    public void onMoodDetails(ShowMoodDetailsModel showMoodDetailsModel) {
        this.clickListener.onMoodDetails(showMoodDetailsModel);
    }
}

package history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import app.calculator.ui.DeleteButtonBinder;
import app.calculator.ui.Refreshable;

/**
 * Fragment showing the calculation history.
 */
public class HistoryFragment extends Fragment implements Refreshable {

  public HistoryPresenter presenter;
  public DeleteButtonBinder helper;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
    // The host must be a MainActivity, because it supplies the layout id.
    MainActivity activity = (MainActivity) requireActivity();
    int resId = activity.layoutHelper.getLayoutId();
    View view = inflater.inflate(resId, container, false);
    RecyclerView listView = view.findViewById(R.id.historyList);
    // Each new view gets a presenter bound to its own list.
    presenter = new HistoryPresenter(this, listView);
    return view;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // The binder is created only once per fragment instance.
    if (helper == null) {
      FragmentActivity activity = requireActivity();
      HistoryAdapter adapter = presenter.adapter;
      helper = new DeleteButtonBinder(activity);
    }
  }

  @Override
  public final void onStart() {
    mCalled = true;
    try {
      HistoryPresenter presenter = this.presenter;
      // Passes the last index to scrollToPosition. An empty history gives -1.
      int lastIndex = HistoryStore.INSTANCE.items.size() - 1;
      presenter.recyclerView.scrollToPosition(lastIndex);
    } catch (NullPointerException e) {
      // The presenter is only created together with the view.
    }
  }

  @Override
  public final void onResume() {
    mCalled = true;
  }
}

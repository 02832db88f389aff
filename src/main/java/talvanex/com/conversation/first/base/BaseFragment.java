package talvanex.com.conversation.first.base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import talvanex.com.conversation.first.R;

/**
 * A tab of the start screen; it shows the shared header without its back button.
 */
public class BaseFragment extends Fragment {
    protected TextView titleBar;

    protected void onCreateHeader(View view) {
        titleBar = view.findViewById(R.id.title);
        view.findViewById(R.id.menu_back).setVisibility(View.GONE);
    }

    public TextView getTitleBar() {
        return titleBar;
    }
}

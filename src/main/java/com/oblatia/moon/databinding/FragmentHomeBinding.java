/*
 * Holds the home fragment's add button, list and top bar, looked up under root once. It carries no
 * variables, so the fragment fills these views itself.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class FragmentHomeBinding extends BaseBinding {
    public final TextView btnAdd;
    public final RecyclerView homeList;
    public final View myTopbar;

    public FragmentHomeBinding(Object component, View root) {
        super(component, root);
        btnAdd = root.findViewById(R.id.btn_add);
        homeList = root.findViewById(R.id.home_list);
        myTopbar = root.findViewById(R.id.my_topbar);
    }
}

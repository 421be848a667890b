/*
 * Shows the home feed as a vertical list of mixed row types. A pull on the refresh layout calls
 * the home endpoint, converts the returned sections into rows with RowConvertFactory and hands
 * them to the adapter. The adapter is created on attach and outlives the view, so recreated views
 * keep loaded rows and only an empty adapter triggers the automatic refresh. Callbacks check
 * refreshLayout, which unbinding clears, before touching views.
 */
package com.syvafen.information;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rentalor.appframework.app.TitleProvider;
import com.rentalor.util.Toaster;
import com.rentalor.views.NavigationHelper;
import com.rentalor.views.swiperefreshlayout.MySwipeRefreshLayout;
import com.syvafen.information.adapter.multiplerow.MultipleRowTypesRecycleAdapter;
import com.syvafen.information.adapter.multiplerow.Row;
import com.syvafen.information.api.DefaultRestApiClientProxy;
import com.syvafen.information.entity.HomeResult;
import com.syvafen.information.entity.HomeResultData;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeFragment extends Fragment {

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    MultipleRowTypesRecycleAdapter adapter;

    private NavigationHelper navigationHelper;
    private MainActivity mainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach rather than with the view, so loaded rows survive view destruction.
        adapter = new MultipleRowTypesRecycleAdapter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof TitleProvider) {
            TitleProvider titleProvider = (TitleProvider) activity;
            navigationHelper = titleProvider.getNavigationHelper();
        }

        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated anew each time; unlike FindFragment no root is cached, so fields are rebound on
        // every creation.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (navigationHelper != null) {
            navigationHelper.showNavigation();
        }

        if (mainActivity != null) {
            mainActivity.setMenuEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MySwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRefData();
            }
        });
        // Refreshes automatically only when nothing has been loaded; a recreated view with rows
        // already in the adapter shows them without a request.
        if (adapter.getItemCount() == 0) {
            autoRefresh();
        }
    }


    private void autoRefresh() {
        refreshLayout.setRefreshing(true);
        refreshLayout.setRefreshEntry();
    }

    private void requestRefData() {
        DefaultRestApiClientProxy.getInstance().home(new Callback<HomeResult>() {
            @Override
            public void success(HomeResult homeResult, Response response) {
                // The response may arrive after the view is gone; unbind nulls refreshLayout, so
                // this check stops writes to destroyed views.
                if (isDetached() || refreshLayout == null)
                    return;

                refreshLayout.setRefreshing(false);

                List<HomeResultData> resultDatas = homeResult.getData();
                // Each refresh converts the returned sections to rows and hands them to the
                // adapter as its content.
                List<Row> rows = RowConvertFactory.convertDataToRow(resultDatas);
                adapter.setRows(rows);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached() || refreshLayout == null)
                    return;
                refreshLayout.setRefreshing(false);
                // Shows the Retrofit error message to the user as is.
                Toaster.show(getActivity(), error.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the spinner before unbinding, while refreshLayout is still set; afterwards it is
        // null.
        refreshLayout.setRefreshing(false);
        ButterKnife.unbind(this);
    }
}

/*
 * Base for view-binding fragments built on LazyFragment: onCreateView inflates through the
 * subclass's createBinding, onViewCreated caches the host activity, and lazyLoad runs initViews
 * then initData2.
 */
package com.nornedex.app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.api.ApiService;
import com.nornedex.app.api.DefaultApiService;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment<T extends ViewBinding> extends LazyFragment {
    public T binding;
    protected Activity activity;
    protected ApiService apiService;

    @Override
    protected void lazyLoad() {
        initViews();
        initData2();
    }

    protected void initViews() {
    }

    protected void initData2() {
    }

    public T getBinding() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = DefaultApiService.instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // createBinding must not return null, since getRoot is called on its result at once.
        binding = createBinding(container);
        return binding.getRoot();
    }

    protected abstract T createBinding(ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding and getBinding are null from here until the next onCreateView, so view work
        // after this point has to check for null.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity stays null until the first onViewCreated.
        activity = getActivity();
    }
}

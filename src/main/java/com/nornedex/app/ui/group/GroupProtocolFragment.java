/*
 * Shows the agreement page in an X5 web view, built from two config values, and copies the page
 * title into the header when loading finishes. Both buttons act only when the host activity is a
 * GroupCreateActivity. Disagree just hides this fragment, while agree hides it and then calls
 * saveAndCommit, so saving is triggered only from agree. onDestroy detaches and destroys the web
 * view.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.FragmentGroupProtocolBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.view.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class GroupProtocolFragment extends BaseFragment<FragmentGroupProtocolBinding> {


    private X5WebView webView;
    private Context context;
    private String url;

    @Override
    protected FragmentGroupProtocolBinding createBinding(ViewGroup container) {
        return FragmentGroupProtocolBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The host is captured once; both buttons check its type, so clicks do nothing under any
        // other activity.
        context = getActivity();
        // AppConfig2.userAgreementUrl and AppConfig2.groupCreatorPath are joined with no separator between them.
        url = String.format("%s%s", AppConfig2.userAgreementUrl, AppConfig2.groupCreatorPath);
        webView = binding.webView;
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                String title = webView.getTitle();
                // An empty title leaves the header text as it was.
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                binding.tvWebTitle.setText(title);
            }
        });
        webView.loadUrl(url);
        binding.tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof GroupCreateActivity) {
                    ((GroupCreateActivity) context).hideFragment();
                }

            }
        });
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof GroupCreateActivity) {
                    ((GroupCreateActivity) context).hideFragment();
                    ((GroupCreateActivity) context).saveAndCommit();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The view is removed from its parent before destroy, and the field is nulled afterwards
        // so a repeated onDestroy skips this block.
        if (webView !=null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


}

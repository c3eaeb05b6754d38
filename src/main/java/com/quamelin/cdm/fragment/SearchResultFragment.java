/*
 * Shows the questions that match a search keyword as a tappable list with a summary line above it.
 * The first keyword comes from the fragment arguments, and the host can start a new search later
 * through searchKeyword. A fragment-scoped ViewModel runs each search and publishes both the
 * result list and a loading flag. The fragment observes both: each new result list rebuilds the
 * summary text and the adapter, and the loading flag drives the host activity's loading indicator.
 * Tapping a row opens the detail screen for that question's id.
 */
package com.quamelin.cdm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.activity.BaseActivity;
import com.quamelin.cdm.activity.ConsultShowActivity;
import com.quamelin.cdm.adapter.BaseViewAdapter;
import com.quamelin.cdm.databinding.FragmentSearchResultBinding;
import com.quamelin.cdm.databinding.ItemSearchResultBinding;
import com.quamelin.cdm.entity.SearchQuestion;
import com.quamelin.cdm.helper.ItemClickListener;
import com.quamelin.cdm.model.SearchResultViewModel;

import java.util.List;

public class SearchResultFragment extends Fragment {
    private static final String ARG_KEYWORD = "keyword";
    private String mKeyword;
    private BaseActivity baseActivity;
    private FragmentSearchResultBinding binding;
    private SearchResultViewModel viewModel;


    /**
     * Storing the keyword in the arguments Bundle, rather than in a field, lets it survive when
     * the system recreates the fragment.
     */
    public static SearchResultFragment newInstance(String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, so instances must come from newInstance.
        mKeyword = requireArguments().getString(ARG_KEYWORD);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing this scopes the ViewModel to the fragment, so its results last only as long as
        // this fragment.
        viewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
        binding.recyclerView.addOnItemTouchListener(new ItemClickListener(getContext(), ((view, position) -> {
            // The adapter is read at tap time, not stored, because updateView replaces it with
            // every result list; the position indexes into that adapter's current data.
            SearchResultAdapter adapter = (SearchResultAdapter) binding.recyclerView.getAdapter();
            startActivity(ConsultShowActivity.newIntent(getContext(), adapter.getDataSource().get(position).getId()));
        })));
        // The observers are tied to the view lifecycle, so updates stop once the view is
        // destroyed, which keeps binding from being used after that.
        viewModel.getSearchResult().observe(getViewLifecycleOwner(), this::updateView);
        viewModel.getLoadingIndicate().observe(getViewLifecycleOwner(), loading -> {
            baseActivity.changeLoading(loading);
        });
        // Runs the first search once the observers are attached, so its result and loading state
        // are both delivered.
        viewModel.searchKeyword(mKeyword);
    }

    /**
     * Updating mKeyword first keeps the summary text in line with the new search. This needs
     * viewModel, so it works only after onActivityCreated has run.
     */
    public void searchKeyword(String keyword) {
        mKeyword = keyword;
        viewModel.searchKeyword(keyword);
    }

    private void updateView(List<SearchQuestion> searchQuestionList) {
        binding.tvResultTip.setText(getSearchTip(searchQuestionList));
        // Each result list gets a fresh layout manager and adapter, not an update to the existing
        // adapter.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new SearchResultAdapter(searchQuestionList));
    }


    /**
     * Picks one of four texts. With no activity it gives a generic not-found message. With an
     * empty keyword it asks for input. Otherwise it names the keyword: for example, keyword "abc"
     * with zero results gives the not-found text containing "abc", and one or more results gives
     * the found text.
     */
    private String getSearchTip(List<SearchQuestion> searchResults) {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(mKeyword)) {
                return "请输入关键字查询";
            } else {
                if (searchResults.size() == 0) {
                    return String.format("未找到关于\"%1$s\"相关信息", mKeyword);
                } else {
                    return String.format("找到关于\"%1$s\"相关信息", mKeyword);
                }
            }
        } else {
            return "未找到相关信息";
        }
    }

    /**
     * Binds each SearchQuestion to a row showing only its question text.
     */
    private static class SearchResultAdapter extends BaseViewAdapter<SearchQuestion> {

        public SearchResultAdapter(List<SearchQuestion> searchQuestionList) {
            super(searchQuestionList);
        }

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int itemType) {
            return ItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding viewBinding, SearchQuestion entity, int position) {
            // The base adapter passes a generic ViewBinding, so the check confirms the row type
            // before the cast.
            if (viewBinding instanceof ItemSearchResultBinding) {
                ItemSearchResultBinding binding = (ItemSearchResultBinding) viewBinding;
                binding.tvSearchQuestion.setText(entity.getQuestion());
            }
        }
    }
}

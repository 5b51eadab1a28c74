/*
 * Shows a tag list of interests loaded on the IO dispatcher and keeps the user's picks directly in
 * the current fill page's uploadValue. The adapter reads and mutates that list as its checked set.
 * Every change rewrites the page title with the count out of 10, which initView also sets before
 * the tags arrive.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.drake.net.utils.withIO
import com.selravo.BR
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.MustacheData
import com.selravo.business.account.adapter.SelectInterestsAdapter
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.databinding.BusiAccountFillTagsFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName("Interests")
class AccountInterestsScene : AccountFillBaseScene<BusiAccountFillTagsFragmentBinding>(R.layout.busi_account_fill_tags_fragment) {

    internal val viewModel by viewModel<AccountFillPageViewModel>()

    private val selectTagsAdapter by lazy {
        object : SelectInterestsAdapter() {
            /**
             * The checked list is the uploadValue itself, so picks need no copying on next; when
             * uploadValue is not a MutableList, for example null, a new empty list is stored there
             * and returned.
             */
            override fun getChecked() = (currentFillPageInfo.uploadValue as? MutableList<MustacheData>)
                ?: mutableListOf<MustacheData>().also { currentFillPageInfo.uploadValue = it }

            override fun onSelectChanged() {
                // Uses R.string.user_interests, while initView builds the first title from the
                // page's own title resource.
                viewModel.pageTitle.value = getString(R.string.user_interests) + "(${getChecked().size}/10)"
            }

            override fun onItemClickIntercept() = true
        }
    }

    override fun getDataBindConfig() = DataBindingConfig()
        .addParam(BR.viewModel, viewModel)
        .addParam(BR.model, currentFillPageInfo)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.userFillTagsContainer.setAdapter(selectTagsAdapter)
        // Calling getChecked here may create the empty list in uploadValue; with 3 stored picks
        // the title ends in "(3/10)".
        viewModel.pageTitle.value = getString(currentFillPageInfo.title) + "(${selectTagsAdapter.getChecked().size}/10)"
        // The interests are read off the main thread and handed to the adapter back on the
        // lifecycle scope, which is cancelled when the scene's lifecycle is destroyed.
        lifecycleScope.launch { selectTagsAdapter.setList(withIO { Mustache.getInterests(requireSceneContext()) }) }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // Next is enabled on showing no matter how many interests are checked, none included.
            userFillViewModel.nextButtonEnable.value = true
        }
    }

    override val userFillType: String get() = "tags"
}

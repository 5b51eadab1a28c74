/*
 * Shows a searchable list of phone country codes next to an alphabet sidebar and returns the row
 * the user picks to the scene that opened it. The caller passes a country symbol through
 * createArguments, and initView uses it to scroll that country's row into view. Sidebar touches,
 * search text and list scrolling are all forwarded to the lazily built adapter. A row click sets
 * that row as the scene result and then pops the scene.
 */
package com.selravo.business.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravo.BR
import com.selravo.R
import com.selravo.business.login.adapter.PhoneCountryCodeAdapter
import com.selravo.business.login.util.PhoneCountryCodeHelper
import com.selravo.business.login.viewmodel.CountryCoeViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.setResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.databinding.BusiCountryCodeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryCodeScene(): BaseScene<BusiCountryCodeFragmentBinding>(R.layout.busi_country_code_fragment) {
    private val viewModel by viewModel<CountryCoeViewModel>()

    /**
     * Read from the argument bundle under the same key that createArguments writes, with a default
     * when the caller left it out.
     */
    private val countrySymbol by smartArgument(ARGS_COUNTRY_CODE, "")

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.login_country_code_title)
        }

        // Sidebar touches are forwarded to the adapter with the touched letter's index.
        binding.loginSidebar.setOnLetterChangedListener { index, letter ->
            adapter.onChange(index, letter ?: "")
        }
        binding.loginCountrySearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit re-runs the adapter's Filter on the whole current text, not only the
                // changed part.
                adapter.filter.filter(s?.toString())
            }
        })
        binding.loginCountryCodeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                adapter.onScrolled()
            }
        })
        binding.loginCountryCodeRv.adapter = adapter

        // Scroll to the country passed in as argument, if present
        val code = adapter.data.find { it.countrySymbol == countrySymbol }

        // The sidebar is reset from the adapter's letter list after the full list is loaded,
        // before any filtering.
        binding.loginSidebar.reset(adapter.letterList)
        // find gives null when no row has the passed symbol, and then no scroll happens. Letter
        // rows land flush with the top, while other rows land dp(28) below it.
        code?.let {
            val offset = if(it.isLetter) 0 else dp(28)
            (binding.loginCountryCodeRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.data.indexOf(it), offset)
        }
    }

    /**
     * Built on first access in initView, which loads the full code list from the scene context.
     */
    private val adapter by lazy {
        PhoneCountryCodeAdapter(R.id.login_sticky_letter).apply {
            setSortList(PhoneCountryCodeHelper.getAllPhoneCountryCodes(requireSceneContext()))

            setOnItemClickListener { _, view, position ->
                val countryCode = getItem(position)
                // The clicked row goes back to the opener before pop closes this scene.
                setResult(countryCode)
                pop()
            }
        }
    }

    companion object {
        private const val ARGS_COUNTRY_CODE = "CountryCode"

        /**
         * A null symbol is allowed and is stored under the same key.
         */
        fun createArguments(countrySymbol: String?) = bundleOf(
            ARGS_COUNTRY_CODE to countrySymbol,
        )
    }
}

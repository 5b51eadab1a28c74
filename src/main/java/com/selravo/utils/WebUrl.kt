/*
 * Holds fixed web page addresses for the FAQ pages, terms of use and privacy policy as
 * compile-time constants. Each address differs only in its path and query parameters.
 */
package com.selravo.utils

object WebUrl {
	const val FAQ = "https://www.appsite.example/faq.html?app_type=6&is_text_page=1"
	const val FAQ_BLOCK_CONTACTS = "https://www.appsite.example/faq.html?target=block-contact&is_text_page=16"
	const val FAQ_PHOTO = "https://www.appsite.example/faq.html?target=7&is_text_page=1&app_type=6"
	
	
	const val TERMS_OF_USE =
		"https://www.appsite.example/terms-of-use.html?app_type=6&is_text_page=1"
	
	
	const val PRIVACY_POLICY =
		"https://www.appsite.example/privacy-policy.html?app_type=6&is_text_page=1"
}

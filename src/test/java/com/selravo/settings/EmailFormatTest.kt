/*
 * Runs checkEmail on fixed strings: plain addresses and ones with dots, hyphens and a multi-part
 * domain pass, while a domain without a dot, a space, an empty local part, a doubled @ and an
 * empty string fail.
 */
package com.selravo.settings

import com.selravo.common.ext.checkEmail
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rule of job 49: the e-mail format check that gates EditEmailScene's button. */
class EmailFormatTest {
    @Test
    fun emailFormat() {
        assertTrue("yara@mail.example".checkEmail())
        assertTrue("yara.k-b@mail-box.co.uk".checkEmail())
        assertFalse("yara@mail".checkEmail())
        assertFalse("yara mail@mail.example".checkEmail())
        assertFalse("@mail.example".checkEmail())
        assertFalse("yara@@mail.example".checkEmail())
        assertFalse("".checkEmail())
    }
}

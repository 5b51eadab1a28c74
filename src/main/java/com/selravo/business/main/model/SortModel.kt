/*
 * Pairs a sort option's integer title and icon with its integer value.
 */
package com.selravo.business.main.model

data class SortModel(val title: Int, val icon: Int, val value: Int)

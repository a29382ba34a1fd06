/*
 * Declares two string constants visible only within this file.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

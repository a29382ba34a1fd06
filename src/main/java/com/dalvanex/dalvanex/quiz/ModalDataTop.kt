package com.dalvanex.dalvanex.quiz

/**
 * One row of the topic, subject, test and question lists. Gson fills the properties by matching
 * JSON keys to their names; a key the backend leaves out stays null. List rows use chapter, id and
 * title (plus mType and qTime for tests: mType "1" opens a main test, qTime is the test time in
 * minutes). Question rows use title, opt1 to opt4 and aOption, the 1-based number of the correct
 * option; main-test rows use opt1 to opt3 with their section labels optId1 to optId3, and their id
 * holds the test time in minutes.
 */
data class ModalDataTop(
    val chapter: String,
    val id: String,
    val title: String,
    val mType: String,
    val qTime: String,
    val opt1: String,
    val opt2: String,
    val opt3: String,
    val opt4: String,
    val aOption: String,
    val optId1: String,
    val optId2: String,
    val optId3: String
)

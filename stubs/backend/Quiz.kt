package backend

import com.google.gson.JsonObject

/*
 * /appcon/quiz/: the quiz lists, tests and questions (daily quizzes and facts, topic, subject and
 * full tests), read from the "quiz" section of seed.json and picked out by the ids the app sends.
 * Every row carries all fields of the app's model class as strings ("" where a row has none).
 * A question names its right option by number, "1" to "4". A test with mType "1" is a descriptive
 * paper: its row holds the paper's time in minutes as id and three sections (optId1..3, opt1..3).
 */

fun Routes.quiz() = area(
    "quiz",
    "qDaily.php" to { r: Req -> r.quiz("daily").rows(DAILY) },
    "qDailyDat.php" to { r: Req -> r.quiz("daily").byId(r["cid"]).kids("dates").rows(DAILY) },
    "qDailyList.php" to { r: Req -> r.quiz("daily").all("dates").byId(r["cid"]).kids("facts").rows(DAILY) },
    "qDailyQues.php" to { r: Req -> r.quiz("daily").all("dates").byId(r["cid"]).kids("questions").rows(TOP) },
    "qTopic.php" to { r: Req -> r.quiz("topics").rows(TOP) },
    "qTopicSub.php" to { r: Req -> r.quiz("topics").byId(r["cid"]).kids("subs").rows(TOP) },
    "qTopicTit.php" to { r: Req -> r.quiz("topics").byId(r["cid"]).kids("subs").byId(r["subId"]).kids("titles").rows(TOP) },
    "qTopicTestItem.php" to { r: Req -> r.titles().byId(r["cid"]).kids("tests").rows(TOP) },
    "qTopicTiTQues.php" to { r: Req -> r.titles().all("tests").byId(r["cid"]).kids("questions").rows(TOP) },
    "qTopMainQues.php" to { r: Req -> r.titles().byId(r["topId"]).kids("tests").byId(r["testId"]).kids("paper").rows(TOP) },
    "qSubj.php" to { r: Req -> r.quiz("subjects").rows(PLAIN) },
    "qSubList.php" to { r: Req -> r.quiz("subjects").byId(r["cid"]).kids("lists").rows(TOP) },
    "qSubTestItem.php" to { r: Req -> r.quiz("subjects").all("lists").byId(r["cid"]).kids("tests").rows(TOP) },
    "qSubQues.php" to { r: Req -> r.quiz("subjects").all("lists").all("tests").byId(r["cid"]).kids("questions").rows(TOP) },
    "qSubMainQues.php" to { r: Req ->
        r.quiz("subjects").all("lists").byId(r["subId"]).kids("tests").byId(r["cid"]).kids("paper").rows(TOP)
    },
    "qAll.php" to { r: Req -> r.quiz("courses").rows(PLAIN) },
    "qAllTestItem.php" to { r: Req -> r.quiz("courses").byId(r["cid"]).kids("tests").rows(TOP) },
    "qAllQues.php" to { r: Req -> r.quiz("courses").all("tests").byId(r["cid"]).kids("questions").rows(TOP) },
    "qAllMainItem.php" to { r: Req -> r.quiz("courses").byId(r["cid"]).kids("papers").rows(TOP) },
    "qAllMainQues.php" to { r: Req ->
        r.quiz("courses").all("tests").byId(r["cid"]).kids("paper").filter { it.str("part") == r["subId"] }.rows(TOP)
    }
)

/** Fields of ModalDataTop, ModalDataDaily, and ModalDataAll / ModalDataSub. */
private val TOP = listOf("chapter", "id", "title", "mType", "qTime", "opt1", "opt2", "opt3", "opt4", "aOption",
    "optId1", "optId2", "optId3")
private val DAILY = listOf("id", "title", "dur", "img", "desc", "cDate", "cLink")
private val PLAIN = listOf("chapter", "id", "title")

private fun Req.quiz(list: String): List<JsonObject> = store.seed.getAsJsonObject("quiz")?.list(list).orEmpty()

/** Every topic's titles: the app asks for a title's tests by the title's id alone. */
private fun Req.titles() = quiz("topics").all("subs").all("titles")

private fun List<JsonObject>.byId(id: String?): JsonObject? = firstOrNull { it.str("id") == id }

private fun JsonObject?.kids(name: String): List<JsonObject> = this?.list(name).orEmpty()

private fun List<JsonObject>.all(name: String): List<JsonObject> = flatMap { it.list(name) }

private fun List<JsonObject>.rows(fields: List<String>) = map { o -> fields.associateWith { o.str(it).orEmpty() } }

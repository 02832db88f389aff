/*
 * Holds a percent, a passed count and a missed count for each of learning, speaking and listening.
 * All fields are mutable.
 */
package talvanex.com.conversation.first.data.entity

data class Statistic(
    var learningPercent: Float,
    var learningPassed: Int,
    var learningMissed: Int,
    var speakingPercent: Float,
    var speakingPassed: Int,
    var speakingMissed: Int,
    var listeningPercent: Float,
    var listeningPassed: Int,
    var listeningMissed: Int
)

package io.nine.games.ui.new_navigation

open class Route(val name: String)

/** The activities screen; with a type, the activity dialog of that type. */
data class ActivityRoute(val type: String? = null) : Route("activity")

private val routes = listOf(ActivityRoute())

fun getRoute(jumpType: String): Route? = routes.find { it.name == jumpType }

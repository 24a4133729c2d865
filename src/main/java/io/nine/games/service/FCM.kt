package io.nine.games.service

import androidx.compose.runtime.snapshotFlow
import io.nine.games.ui.new_navigation.ActivityRoute
import io.nine.games.ui.new_navigation.Route

suspend fun subscribeFcm(model: FCMViewModel) =
    snapshotFlow { model.navigationState.intent.value }.collect { FCMViewModel.handleDynamicJump(model) }

fun navigateToRoute(context: FCMViewModel, destination: Route) = context.appController.navigate(destination)

fun navigateActivity(context: FCMViewModel, activityType: String) = context.appController.navigate(ActivityRoute(activityType))

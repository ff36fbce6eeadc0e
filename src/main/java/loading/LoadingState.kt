package loading

/** Whether a view model's action (see LoadingActions.withActionLoading) is running. */
sealed class LoadingState {
    object Loading : LoadingState()
    object Finished : LoadingState()
}

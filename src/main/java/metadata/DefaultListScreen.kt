package metadata

/** A rollout assignment: rollout, variant, parameter key and value, and the config template version. */
data class DefaultListScreen(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
) : ListScreen

package app.core.base.feature.update

import app.core.shared.modules.prao.StateViewProvider

/**
 * What a PRAO flow state shows: its view, built on demand.
 */
interface StateCallable : StateViewProvider

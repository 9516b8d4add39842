package mobi.garlavel.arch.view.state.activity

import mobi.garlavel.arch.view.state.ViewStateHolder

interface ActivityViewStateHolder : ViewStateHolder

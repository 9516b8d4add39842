package mobi.garlavel.arch.view.state.fragment

import mobi.garlavel.arch.view.state.ViewStateHolder

interface FragmentViewStateHolder : ViewStateHolder

package mobi.garlavel.arch.view.adapter

class UnsupportedViewTypeException(viewType: Int) : IllegalArgumentException("Unsupported view type: $viewType")

package com.app.tgtg.model.remote.manufacturer.request

enum class TypeMnuV2 {
    LIST,
    BOX,
    FULL
}

package com.arkivanov.mvikotlin.extensions.androidx;

public final class R {
    private R() {
    }
}

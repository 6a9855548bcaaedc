// Stand-in for MVIKotlin 2.x (not served by any registry here): a view renders models and
// emits events.
package com.arkivanov.mvikotlin.core.view

interface MviView<in Model : Any, out Event : Any> : ViewRenderer<Model>, ViewEvents<Event>

package com.ralrenex.android.presentation.landolt.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.LandoltShape

/**
 * Хранилище для окна правил тестирования.
 * Здесь происходит генерация видов "колечек" для теста
 * и завершение тестового цикла.
 */
interface LandoltRulesStore : Store<LandoltRulesStore.Intent, LandoltRulesStore.State, LandoltRulesStore.Label> {

    /**
     * Intent - задача интерфейсу полученная от пользователя.
     * Уже имеющий значение интерфейс, он уникален и понятен приложению.
     */
    sealed class Intent {
        /**
         * Сделать новый набор "колечек"
         */
        object GenerateNewRules : Intent()

        /**
         * Открыть экран с образцом
         */
        object OpenSampleScreen : Intent()

        /**
         * Завершает тестовый цикл
         */
        object CompleteTestFlow : Intent()
    }

    /**
     * State - состояние выполнения Intent.
     * Так же уникален для компонента.
     */
    data class State(
        val ringsSampleVariants: List<LandoltCircle> = emptyList(),
        val ringsSampleCorrect: List<LandoltCircle> = emptyList(),
        val ringsSampleStrain: List<LandoltCircle> = emptyList(),
        val startAvailable: Boolean = true,
        val refreshRequired: Boolean = true,
        val targetItem: LandoltShape? = null
    )

    /**
     * Label - состояние ошибки или информации,
     * которое передается приложению.
     */
    sealed class Label {
        /**
         * Emitted as a one-off label, not a State field, so the navigation runs once per event.
         */
        object NavigateToSampleScreen : Label()
        /**
         * Failures leave the screen as a label; State carries no error field, so the last good
         * rings stay shown.
         */
        data class ErrorCaught(val throwable: Throwable) : Label()
    }

    /**
     * Результат, это уже обновленное состояние, полученное при обработке Intent
     */
    sealed class Result {
        /**
         * Each result replaces one list in State on its own; the sample, correct and strain lists
         * are not updated together.
         */
        data class SampleRingsAvailable(val sample: List<LandoltCircle>) : Result()
        /**
         * Sets the targetItem, which stays null in State until this result arrives.
         */
        data class TargetItemAvailable(val item: LandoltShape) : Result()
        data class CorrectRingsAvailable(val correct: List<LandoltCircle>) : Result()
        data class StrainRingsAvailable(val strain: List<LandoltCircle>) : Result()
        /**
         * Carries no data; only this result ends the test cycle.
         */
        object FlowCompleted : Result()
    }

    /**
     * Action - внутренняя дополнительная задача хранилища.
     */
    class Action

}

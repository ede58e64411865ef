/*
 * Progress header for a three-step flow that highlights every step up to the current one. The step
 * number comes in the STEP argument set by newInstance and is read in onCreate. onViewCreated
 * looks up three step badges, two connecting lines and three labels, then applies the step.
 * setStep first resets everything to the disabled look and then enables cumulatively, so calling
 * it again with a lower step also clears later highlights. Because setStep touches views, it may
 * only be called after onViewCreated.
 */
package com.xm.ble_connector

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sylavio.YMSJ.R

private const val STEP_ARG = "STEP"

/**
 * A simple [Fragment] subclass.
 * Use the [StepFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class StepFragment : Fragment() {
    /**
     * Stays 1 when no arguments bundle exists; if a bundle exists without the key, getInt yields 0
     * and every step is shown disabled.
     */
    private var step = 1
    private lateinit var step1: TextView
    private lateinit var step2: TextView
    private lateinit var step3: TextView
    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var stepName1: TextView
    private lateinit var stepName2: TextView
    private lateinit var stepName3: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            step = it.getInt(STEP_ARG)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findAllViews(view)
    }

    /**
     * The views must be found before setStep runs, since setStep writes to all eight of them.
     */
    fun findAllViews(v: View) {
        step1 = v.findViewById(R.id.step_1)!!
        step2 = v.findViewById(R.id.step_2)!!
        step3 = v.findViewById(R.id.step_3)!!
        line1 = v.findViewById(R.id.line_1)!!
        line2 = v.findViewById(R.id.line_2)!!
        stepName1 = v.findViewById(R.id.step_name_1)!!
        stepName2 = v.findViewById(R.id.step_name_2)!!
        stepName3 = v.findViewById(R.id.step_name_3)!!
        setStep(step)
    }

    fun setStep(step: Int) {
        // Storing the value lets findAllViews re-apply the latest step when the view is recreated.
        this.step = step
        val enableColor = resources.getColor(R.color.green)
        val disableColor = resources.getColor(R.color.step_disable_color)
        // Everything is reset first so that a lower step than before removes highlights set by an
        // earlier call.
        step1.setBackgroundResource(R.drawable.round_button_disable)
        step1.setTextColor(resources.getColor(R.color.step_disable_color))
        step2.setBackgroundResource(R.drawable.round_button_disable)
        step2.setTextColor(resources.getColor(R.color.step_disable_color))
        step3.setBackgroundResource(R.drawable.round_button_disable)
        step3.setTextColor(resources.getColor(R.color.step_disable_color))
        line1.setBackgroundResource(R.color.step_disable_color)
        line2.setBackgroundResource(R.color.step_disable_color)
        stepName1.setTextColor(resources.getColor(R.color.step_disable_color))
        stepName2.setTextColor(resources.getColor(R.color.step_disable_color))
        stepName3.setTextColor(resources.getColor(R.color.step_disable_color))
        if (step >= 1) {
            step1.setBackgroundResource(R.drawable.round_button)
            step1.setTextColor(Color.WHITE)
            stepName1.setTextColor(enableColor)
        }
        if (step >= 2) {
            line1.setBackgroundResource(R.color.green)
            step2.setBackgroundResource(R.drawable.round_button)
            step2.setTextColor(Color.WHITE)
            stepName2.setTextColor(enableColor)
        }
        if (step >= 3) {
            line2.setBackgroundResource(R.color.green)
            step3.setBackgroundResource(R.drawable.round_button)
            step3.setTextColor(Color.WHITE)
            stepName3.setTextColor(enableColor)
        }
    }



    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param step The step to highlight.
         * @return A new instance of fragment StepFragment.
         */
        @JvmStatic
        fun newInstance(step: Int) =
                StepFragment().apply {
                    // The step travels in the arguments bundle so that it survives the system
                    // recreating the fragment.
                    arguments = Bundle().apply {
                        putInt(STEP_ARG, step)
                    }
                }
    }
}

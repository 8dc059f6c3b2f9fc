/*
 * Bottom sheet that inflates its own view wrapper and passes itself to WhatsAppShareListener for
 * the send button. It binds the startup checkbox to AppSettings. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import app.cleaner.listeners.WhatsAppShareListener
import app.cleaner.ui.AppSettings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.R

/**
 * The direct-message sheet of the main screen: a number and a message opened as a chat in the
 * messenger (WhatsAppShareListener kind 1), and whether the sheet opens when the app starts.
 */
class SettingsFragment : BottomSheetDialogFragment() {

    /**
     * Looks up the sheet's views once, at inflation; a missing id fails here with a null in a
     * non-null field.
     */
    class Binding(val root: View) {
        val phoneInput: EditText = root.findViewById(R.id.phoneInput)
        val messageInput: EditText = root.findViewById(R.id.messageInput)
        val sendButton: MaterialButton = root.findViewById(R.id.sendButton)
        val openOnStartup: CheckBox = root.findViewById(R.id.openOnStartup)
    }

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Binding(inflater.inflate(R.layout.direct_message_sheet, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which runs before onViewCreated.
        val binding = binding!!
        binding.sendButton.setOnClickListener(WhatsAppShareListener(this, 1))
        // The box is set before its listener is attached, so loading the stored value does not
        // write it back.
        binding.openOnStartup.isChecked = AppSettings.autostartDirectMessageOnStartup
        binding.openOnStartup.setOnCheckedChangeListener { _, isChecked ->
            AppSettings.autostartDirectMessageOnStartup = isChecked
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, does not keep the destroyed views.
        binding = null
    }

    /** The number as the messenger's link wants it: its digits only, e.g. "+1 (555) 0100" gives "15550100". */
    fun phoneNumber(): String = binding!!.phoneInput.text.toString().filter { it.isDigit() }
}

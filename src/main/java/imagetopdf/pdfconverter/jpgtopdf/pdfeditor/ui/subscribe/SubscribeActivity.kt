package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.subscribe

import androidx.appcompat.app.AppCompatActivity

/** The subscription screen; IapRepo.startPurchase starts the Play purchase flow from it. */
class SubscribeActivity : AppCompatActivity()
